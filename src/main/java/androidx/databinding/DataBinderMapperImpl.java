/*
 * Registers the app's own layout-to-binding mapper with the merged mapper so its layouts can be
 * bound.
 */
package androidx.databinding;

/** The class DataBindingUtil looks up by name; merges the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorrinex.daohang172.DataBinderMapperImpl());
    }
}
