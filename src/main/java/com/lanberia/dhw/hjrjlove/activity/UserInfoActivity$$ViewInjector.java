/*
 * Binds eleven views from a UserInfoActivity layout to the activity's fields, and later releases
 * them. inject looks up each view by resource id in the source through the Finder, casts it to the
 * field's type and stores it on the target. reset sets the same eleven fields back to null, so the
 * target stops holding the views.
 */
package com.lanberia.dhw.hjrjlove.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class UserInfoActivity$$ViewInjector<T extends UserInfoActivity> implements ButterKnife.Injector<T> {
    
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of lines first finds a view that must exist, failing with the quoted field
        // description if it does not. It then casts that view to the target field's type, using
        // the same id as the lookup.
        view = finder.findRequiredView(source, 2131231005, "field 'touxiang'");
        target.touxiang = finder.castView(view, 2131231005, "field 'touxiang'");
        view = finder.findRequiredView(source, 2131230975, "field 'yonghuming'");
        target.yonghuming = finder.castView(view, 2131230975, "field 'yonghuming'");
        view = finder.findRequiredView(source, 2131230921, "field 'jieshao'");
        target.jieshao = finder.castView(view, 2131230921, "field 'jieshao'");
        view = finder.findRequiredView(source, 2131230889, "field 'xingbie'");
        target.xingbie = finder.castView(view, 2131230889, "field 'xingbie'");
        view = finder.findRequiredView(source, 2131230779, "field 'shengri'");
        target.shengri = finder.castView(view, 2131230779, "field 'shengri'");
        view = finder.findRequiredView(source, 2131230976, "field 'name'");
        target.name = finder.castView(view, 2131230976, "field 'name'");
        view = finder.findRequiredView(source, 2131230825, "field 'content'");
        target.content = finder.castView(view, 2131230825, "field 'content'");
        view = finder.findRequiredView(source, 2131230890, "field 'gender'");
        target.gender = finder.castView(view, 2131230890, "field 'gender'");
        view = finder.findRequiredView(source, 2131230780, "field 'birthday'");
        target.birthday = finder.castView(view, 2131230780, "field 'birthday'");
        view = finder.findRequiredView(source, 2131231006, "field 'tx'");
        target.tx = finder.castView(view, 2131231006, "field 'tx'");
        view = finder.findRequiredView(source, 2131230767, "field 'back'");
        target.back = finder.castView(view, 2131230767, "field 'back'");
    }

    @Override
    public void reset(T target) {
        // reset must clear exactly the fields that inject sets, so any binding added above needs a
        // matching null here.
        target.touxiang = null;
        target.yonghuming = null;
        target.jieshao = null;
        target.xingbie = null;
        target.shengri = null;
        target.name = null;
        target.content = null;
        target.gender = null;
        target.birthday = null;
        target.tx = null;
        target.back = null;
    }
}
