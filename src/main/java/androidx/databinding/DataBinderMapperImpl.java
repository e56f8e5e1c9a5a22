package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, which the Android Gradle plugin generates. It adds the start
 * module's mapper, which collects the mappers of the other modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cq.jsh.start.DataBinderMapperImpl());
    }
}
