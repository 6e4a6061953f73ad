package app.translate;

import java.util.Comparator;
import java.util.Map;

/** Orders request parameters by name for AppUtils.signParams. */
public class ParamComparator implements Comparator<Map.Entry<String, Object>> {
    @Override
    public int compare(Map.Entry<String, Object> o1, Map.Entry<String, Object> o2) {
        return o1.getKey().compareTo(o2.getKey());
    }
}
