/*
 * Lets data binding resolve layouts from every listed module through one mapper. The
 * package-private constructor registers each module's mapper by package name, so only code in
 * androidx.databinding, such as DataBindingUtil, can create it.
 */
package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil asks for every layout: it merges the
 * mapper of each module (and, through collectDependencies, of each library they use).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.garrilix.walk");
        addMapper("com.garrilix.answer");
        addMapper("com.garrilix.bsdn");
        addMapper("com.garrilix.feed");
        addMapper("com.garrilix.base");
        addMapper("com.garrilix.common");
        addMapper("com.garrilix.common_ui");
        addMapper("com.garrilix.switch_manage");
        addMapper("com.common.withdraw");
        addMapper("com.common.setting");
        addMapper("com.example.library_mvvm");
    }
}
