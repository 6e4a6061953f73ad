/*
 * Holds a text buffer, a fixed index and type, and a counter; flag starts true only for type 0.
 */
package bytecode;

public class Symbol
{
    public final StringBuilder text = new StringBuilder();
    public final int index;
    public int count; public boolean flag; public final int type; public Symbol(int index, int parentIndex) { this.index = index;
        this.type = parentIndex;
        this.count = 0;
        this.flag = (parentIndex == 0);
    }
}
