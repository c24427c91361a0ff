package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands every layout on to the app's mapper,
 * com.ixravex.DataBinderMapperImpl, which also brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixravex.DataBinderMapperImpl());
  }
}
