package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up (what the data-binding compiler writes for an app): the
 * app's own mapper, whose dependencies (the base adapters) MergedDataBinderMapper adds too.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meldezo.chacha.DataBinderMapperImpl());
    }
}
