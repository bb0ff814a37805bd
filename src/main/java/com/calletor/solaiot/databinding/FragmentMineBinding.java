/*
 * Holds direct references to the views of the fragment_mine layout, so callers can use them
 * without repeated lookups. Either inflate overload creates the layout and hands the new root to
 * bind. Bind looks up twenty-two child views by ID in a fixed order and passes them, with the root
 * cast to LinearLayout, to the constructor. Bind stops at the first ID it cannot find and throws
 * with that ID's resource name, so an instance returned by bind has every field set. All fields
 * are final and are written only in the constructor.
 */
package com.calletor.solaiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calletor.solaiot.R;

/**
 * Most fields are ImageView, RelativeLayout or TextView. layoutFamilyManage and layoutSetUp are
 * CardView and statusBarView is a plain View, so code that handles the layout fields together
 * cannot assume one type.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * The root of fragment_mine, taken from the view passed to bind and cast rather than looked up
     * by ID.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageAboutUs;

    @NonNull
    public final ImageView imageDeviceManage;

    @NonNull
    public final ImageView imageFeatureIntroduction;

    @NonNull
    public final ImageView imageFeedback;

    @NonNull
    public final ImageView imageHead;

    @NonNull
    public final ImageView imageIntelligentVoice;

    @NonNull
    public final ImageView imageQuestion;

    @NonNull
    public final ImageView imageSetUp;

    @NonNull
    public final ImageView imageVersion;

    @NonNull
    public final RelativeLayout layoutAboutUs;

    @NonNull
    public final RelativeLayout layoutDeviceManage;

    @NonNull
    public final CardView layoutFamilyManage;

    @NonNull
    public final RelativeLayout layoutFeatureIntroduction;

    @NonNull
    public final RelativeLayout layoutFeedback;

    @NonNull
    public final RelativeLayout layoutIntelligentVoice;

    @NonNull
    public final RelativeLayout layoutQuestion;

    @NonNull
    public final CardView layoutSetUp;

    @NonNull
    public final RelativeLayout layoutVersionInfo;

    @NonNull
    public final View statusBarView;

    @NonNull
    public final TextView tvNewVersion;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvVersion;

    /**
     * Stores each argument as given in the field of the same name and checks nothing itself. Any
     * caller other than bind must supply views that are really non-null, as the annotations
     * require. The argument order matches the field order and the argument list of the call in
     * bind, so adding a view means changing all three together.
     */
    public FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAboutUs,
            @NonNull ImageView imageDeviceManage, @NonNull ImageView imageFeatureIntroduction,
            @NonNull ImageView imageFeedback, @NonNull ImageView imageHead,
            @NonNull ImageView imageIntelligentVoice, @NonNull ImageView imageQuestion,
            @NonNull ImageView imageSetUp, @NonNull ImageView imageVersion,
            @NonNull RelativeLayout layoutAboutUs, @NonNull RelativeLayout layoutDeviceManage,
            @NonNull CardView layoutFamilyManage, @NonNull RelativeLayout layoutFeatureIntroduction,
            @NonNull RelativeLayout layoutFeedback, @NonNull RelativeLayout layoutIntelligentVoice,
            @NonNull RelativeLayout layoutQuestion, @NonNull CardView layoutSetUp,
            @NonNull RelativeLayout layoutVersionInfo, @NonNull View statusBarView,
            @NonNull TextView tvNewVersion, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.imageAboutUs = imageAboutUs;
        this.imageDeviceManage = imageDeviceManage;
        this.imageFeatureIntroduction = imageFeatureIntroduction;
        this.imageFeedback = imageFeedback;
        this.imageHead = imageHead;
        this.imageIntelligentVoice = imageIntelligentVoice;
        this.imageQuestion = imageQuestion;
        this.imageSetUp = imageSetUp;
        this.imageVersion = imageVersion;
        this.layoutAboutUs = layoutAboutUs;
        this.layoutDeviceManage = layoutDeviceManage;
        this.layoutFamilyManage = layoutFamilyManage;
        this.layoutFeatureIntroduction = layoutFeatureIntroduction;
        this.layoutFeedback = layoutFeedback;
        this.layoutIntelligentVoice = layoutIntelligentVoice;
        this.layoutQuestion = layoutQuestion;
        this.layoutSetUp = layoutSetUp;
        this.layoutVersionInfo = layoutVersionInfo;
        this.statusBarView = statusBarView;
        this.tvNewVersion = tvNewVersion;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvVersion = tvVersion;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout and returns the same object held in
     * rootView.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against
     * and are dropped. The view is left unattached, and the caller must add it somewhere.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params from the root's XML attributes. Passing
     * false keeps inflate returning the new root rather than the parent, which bind needs for its
     * cast. When attachToParent is true the root is added afterwards, so parent must then be
     * non-null or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step writes the ID into id before looking it up, so when a lookup returns null the
     * break leaves id naming exactly the view that failed. For example, if the layout lacked
     * image_head, the four image lookups before it succeed and the fifth breaks out with id set to
     * R.id.image_head. Lookups after the first miss are never run. rootView must be a
     * LinearLayout, or the cast in the constructor call throws ClassCastException after all
     * lookups succeed.
     */
    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        int id;
        // The block can only be left by returning or by a break, so the code after it runs only
        // when some view is missing.
        missingId: {
            id = R.id.image_about_us;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself. It returns null rather than throwing when nothing matches, which is
            // what the null checks rely on.
            ImageView imageAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (imageAboutUs == null) {
                break missingId;
            }

            id = R.id.image_device_manage;
            ImageView imageDeviceManage = ViewBindings.findChildViewById(rootView, id);
            if (imageDeviceManage == null) {
                break missingId;
            }

            id = R.id.image_feature_introduction;
            ImageView imageFeatureIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (imageFeatureIntroduction == null) {
                break missingId;
            }

            id = R.id.image_feedback;
            ImageView imageFeedback = ViewBindings.findChildViewById(rootView, id);
            if (imageFeedback == null) {
                break missingId;
            }

            id = R.id.image_head;
            ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
            if (imageHead == null) {
                break missingId;
            }

            id = R.id.image_intelligent_voice;
            ImageView imageIntelligentVoice = ViewBindings.findChildViewById(rootView, id);
            if (imageIntelligentVoice == null) {
                break missingId;
            }

            id = R.id.image_question;
            ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
            if (imageQuestion == null) {
                break missingId;
            }

            id = R.id.image_set_up;
            ImageView imageSetUp = ViewBindings.findChildViewById(rootView, id);
            if (imageSetUp == null) {
                break missingId;
            }

            id = R.id.image_version;
            ImageView imageVersion = ViewBindings.findChildViewById(rootView, id);
            if (imageVersion == null) {
                break missingId;
            }

            id = R.id.layout_about_us;
            RelativeLayout layoutAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (layoutAboutUs == null) {
                break missingId;
            }

            id = R.id.layout_device_manage;
            RelativeLayout layoutDeviceManage = ViewBindings.findChildViewById(rootView, id);
            if (layoutDeviceManage == null) {
                break missingId;
            }

            id = R.id.layout_family_manage;
            CardView layoutFamilyManage = ViewBindings.findChildViewById(rootView, id);
            if (layoutFamilyManage == null) {
                break missingId;
            }

            id = R.id.layout_feature_introduction;
            RelativeLayout layoutFeatureIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeatureIntroduction == null) {
                break missingId;
            }

            id = R.id.layout_feedback;
            RelativeLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutFeedback == null) {
                break missingId;
            }

            id = R.id.layout_intelligent_voice;
            RelativeLayout layoutIntelligentVoice = ViewBindings.findChildViewById(rootView, id);
            if (layoutIntelligentVoice == null) {
                break missingId;
            }

            id = R.id.layout_question;
            RelativeLayout layoutQuestion = ViewBindings.findChildViewById(rootView, id);
            if (layoutQuestion == null) {
                break missingId;
            }

            id = R.id.layout_set_up;
            CardView layoutSetUp = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetUp == null) {
                break missingId;
            }

            id = R.id.layout_version_info;
            RelativeLayout layoutVersionInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutVersionInfo == null) {
                break missingId;
            }

            id = R.id.status_bar_view;
            View statusBarView = ViewBindings.findChildViewById(rootView, id);
            if (statusBarView == null) {
                break missingId;
            }

            id = R.id.tv_new_version;
            TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvNewVersion == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups found a view; the cast is the only check
            // made on the root's type.
            return new FragmentMineBinding((LinearLayout) rootView, imageAboutUs, imageDeviceManage,
                    imageFeatureIntroduction, imageFeedback, imageHead, imageIntelligentVoice,
                    imageQuestion, imageSetUp, imageVersion, layoutAboutUs, layoutDeviceManage,
                    layoutFamilyManage, layoutFeatureIntroduction, layoutFeedback,
                    layoutIntelligentVoice, layoutQuestion, layoutSetUp, layoutVersionInfo,
                    statusBarView, tvNewVersion, tvPhoneNumber, tvVersion);
        }
        // getResourceName yields the full "package:type/entry" form, e.g.
        // com.calletor.solaiot:id/tv_version. It is thrown as a NullPointerException, the same type
        // a null view would cause later.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
