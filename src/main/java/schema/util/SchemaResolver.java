package schema.util;

import org.apache.xmlbeans.SchemaComponent;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlBeans;

public final class SchemaResolver {

    /**
     * 通过 XBean 的 LOC 标记和 rid 获取 XSD 资源.
     *
     * @param xbean 类
     * @param loc   资源路径
     * @param rid   资源 ID
     * @return XSD 结构
     */
    public static SchemaComponent resolve(Class<?> xbean, String loc, String rid) {
        // The type system is looked up through the class loader of xbean, so loc must be reachable
        // from that loader.
        SchemaTypeSystem system = XmlBeans.typeSystemForClassLoader(xbean.getClassLoader(), loc);
        return system.resolveHandle(rid);
    }
}
