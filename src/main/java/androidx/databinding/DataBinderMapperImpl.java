package androidx.databinding;

/**
 * The app's data-binding mapper, which DataBindingUtil loads by this name: it hands on to the app
 * module's mapper and, through it, to each module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dradavo.pinball.DataBinderMapperImpl());
    }
}
