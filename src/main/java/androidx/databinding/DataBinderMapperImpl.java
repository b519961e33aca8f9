/*
 * Registers its one delegate at construction, and the merged base class answers each binding
 * lookup from that delegate.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.samsung.android.watch.samsungcompass.DataBinderMapperImpl());
  }
}
