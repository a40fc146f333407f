package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It merges the app's mapper
 * (com.dorritor.ja.catalogue.DataBinderMapperImpl), which brings in the mappers it depends on.
 * The app's mapper is named by its package, so MergedDataBinderMapper loads it by name the first
 * time a layout, tag or variable id is looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.dorritor.ja.catalogue");
        // The pay card list's cell bindings (cardform.DataBinderMapperImpl), loaded by name.
        addMapper("cardform");
    }
}
