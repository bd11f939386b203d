/*
 * Shows one course card: bindData loads the cover with center-crop and rounded corners, fills the
 * title, description and price texts, and installs a click listener. The listener opens a
 * destination chosen by the gallery's type string, then sends a course_click analytics event
 * through trackCourseClick with the card's 1-based position. The binding field is filled by
 * initView, so initView must run before bindData.
 */
package refactor.business.learningCourses.main;

import android.content.Intent;
import android.view.View;

import aptintent.lib.AptIntent;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.service.LightLessonService;
import com.fz.module.maincourse.service.MainCourseService;
import com.fz.module.service.router.Router;
import com.prilavex.peiyin.databinding.ItemLearingCoursesBinding;
import com.pelbelor.commonadapter.BaseViewHolder;

import java.util.HashMap;
import java.util.Map;

import refactor.business.FZIntentCreator;
import refactor.business.learningCourses.model.GalleryWrapper;
import refactor.business.main.activity.FZCourseAlbumActivity;
import refactor.common.baseBean.jump.FZOriginJump;
import refactor.thirdParty.sensors.FZSensorsTrack;

/**
 * Binds one course gallery card and routes its click by the gallery type; a GalleryWrapper with no
 * gallery clears the card's text and click listener.
 */
public class GalleryItemVH extends BaseViewHolder<GalleryWrapper> {
    /**
     * Assigned in initView and read on every bind.
     */
    ItemLearingCoursesBinding binding;

    @Override
    public void initView(View view) {
        binding = ItemLearingCoursesBinding.bind(view);
    }

    @Override
    public int getLayoutId() {
        return 2131494026;
    }

    @Override
    public void bindData(final GalleryWrapper gallery, final int position) {
        // Every later step reads getGallery(), so a wrapper without one clears the card's text and
        // click listener and skips the rest.
        if (gallery.getGallery() == null) {
            binding.title.setText("");
            binding.describe.setText("");
            binding.price.setText("");
            binding.orginPrice.setText("");
            // Clearing the listener keeps a recycled view from still opening the previous card's
            // course.
            binding.getRoot().setOnClickListener(null);
            return;
        }


        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The round radius comes from 6dp converted with the context, so the pixel value varies with
        // screen density.
        options.setRoundRadius(FZUtils.dpToPx(context, 6));
        options.setUrl(gallery.getGallery().getCover());
        options.setTransformations(new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND});
        loader.load(binding.cover, options);

        binding.title.setText(gallery.getGallery().getTitle());
        binding.describe.setText(gallery.getGallery().getDescription());
        binding.price.setText(gallery.getGallery().getPrice());
        // Only the original price gets the fixed label prefix. The current price is shown exactly
        // as the gallery returns it.
        binding.orginPrice.setText(String.format("售价:%s", gallery.getGallery().getOriginPrice()));



        // The listener captures this bind's gallery and position, so each rebind replaces it with
        // one for the new item.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type values other than "1" to "4" match no case. Nothing opens, but the click is
                // still tracked below.
                switch (gallery.getGallery().getType()) {
                    case "1": {
                        // Type "1" opens the album screen, passing the gallery id as album_id.
                        FZOriginJump intent = FZCourseAlbumActivity.createJump(context);
                        intent.putString("album_id", gallery.getGallery().getId());
                        intent.start();
                        break;
                    }
                    case "2": {
                        Intent i = AptIntent.create(FZIntentCreator.class).fmCourseDetailActivity(context, gallery.getGallery().getId());
                        context.startActivity(i);
                        break;
                    }
                    case "3": {
                        MainCourseService service = (MainCourseService) Router.getInstance()
                                .navigateByPath("/serviceMainCourse/mainCourse");
                        // If the router returns no service, nothing opens and only the tracking
                        // event is sent.
                        if (service != null) {
                            service.openCoursePurchase(gallery.getGallery().getId());
                        }
                        break;
                    }
                    case "4": {
                        LightLessonService service = (LightLessonService) Router.getInstance()
                                .navigateByPath("/serviceLightLesson/lightLesson");
                        if (service != null) {
                            // Same null guard as type "3". A fixed label string is passed as the
                            // second argument.
                            service.openCourseList(gallery.getGallery().getId(), "学习首页");
                        }
                        break;
                    }
                }

                // position is zero-based, so the first card reports sort "1".
                trackCourseClick(gallery.getGallery().getTitle(), gallery.getGallery().getId(), String.valueOf(position + 1));

            }
        });

    }

    /**
     * Sends one course_click event. Its page and tab values are fixed strings, and its title, id
     * and sort come from the clicked card.
     */
    private void trackCourseClick(String title, String id, String sort) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("page", "学习");
        map.put("page_tab", "学课程");
        map.put("course_title", title);
        map.put("course_id", id);
        map.put("sort", sort);
        FZSensorsTrack.trackEventMap("course_click", map);
    }
}
