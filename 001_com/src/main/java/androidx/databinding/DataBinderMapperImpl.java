package androidx.databinding;

/** The mapper that DataBindingUtil loads by name: it merges the app's mapper, which lists the modules' mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prilavex.peiyin.DataBinderMapperImpl());
  }
}
