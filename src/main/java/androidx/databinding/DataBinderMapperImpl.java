package androidx.databinding;

/**
 * The app's mapper, as the Android build generates it: DataBindingUtil asks it for every binding,
 * and it asks the mapper of each module that is built (and their dependencies in turn).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selrivel.common.DataBinderMapperImpl());
    addMapper(new com.selrivel.login.DataBinderMapperImpl());
    addMapper(new com.selrivel.mineinfo.DataBinderMapperImpl());
    addMapper(new com.selrivel.activity.DataBinderMapperImpl());
    addMapper(new com.selrivel.activity.DataBinderMapperImpl());
    addMapper(new com.selrivel.course.DataBinderMapperImpl());
    addMapper(new com.selrivel.learn.DataBinderMapperImpl());
    addMapper(new com.selrivel.homework.DataBinderMapperImpl());
  }
}
