package androidx.databinding;

// What the data-binding tools generate for the app: the mapper that DataBindingUtil loads.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.alrafen.DataBinderMapperImpl());
    }
}
