package androidx.databinding;

/**
 * The mapper DataBindingUtil loads, as the data-binding compiler would generate it for this app:
 * it merges the app's mapper, which collects the core, base-adapter and brvahbinding mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cyrotor.ceh.DataBinderMapperImpl());
  }
}
