// Stand-in for the AndroidX Data Binding runtime (not served on Maven Central): the app-level mapper that
// DataBindingUtil loads. It adds the app's own mapper (whose collectDependencies brings in the others); the module
// mappers are named as well, so their layouts bind even while the app's mapper is not in the build. They are found by
// name because they come into the build at different times; a missing one is skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MAPPERS = {
        "com.zaltevio.recognize.DataBinderMapperImpl",
        "com.zaltevio.album.DataBinderMapperImpl",
        "com.zaltevio.frame.DataBinderMapperImpl",
        "com.fenvalix.adapter.DataBinderMapperImpl",
        "com.renvonex.imageFilterModule.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MAPPERS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            try {
                addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + name, e);
            }
        }
    }
}
