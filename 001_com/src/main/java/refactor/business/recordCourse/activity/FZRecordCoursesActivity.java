/*
 * Lists a course's videos, which are passed in by the launch intent. The activity reads the title,
 * the video list and the course from the intent extras. The video list goes to the presenter, with
 * the hosted fragment as its view. The title bar's right icon becomes a share button: clicking it
 * loads the course's share picture, then builds a share entity and a feed share info from the
 * course's share fields and passes both to ShareHelper.
 */
package refactor.business.recordCourse.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.prilavex.peiyin.R;
import com.prilavex.peiyin.util.ShareHelper;
import com.brivirix.loginshare.entity.ShareEntity;

import java.util.ArrayList;

import refactor.business.group.model.bean.FZGroupShareInfo;
import refactor.business.recordCourse.contract.FZRecordCoursesContract;
import refactor.business.recordCourse.model.bean.FZRecordCourse;
import refactor.business.recordCourse.model.bean.FZRecordCourseVideo;
import refactor.business.recordCourse.presenter.FZRecordCoursesPresenter;
import refactor.business.recordCourse.view.FZRecordCoursesFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.image.IImageLoader;
import refactor.thirdParty.image.ImageLoader;

public class FZRecordCoursesActivity extends FZBaseFragmentActivity {

    /**
     * Set from the intent in onCreate and read later by the share click handler. It is null if the
     * intent carried no course, so a click would then fail.
     */
    FZRecordCourse course;

    @Override
    protected Fragment createFragment() {
        return createCoursesFragment();
    }

    /**
     * The course and the video list are put as Serializable extras, and onCreate reads them back
     * with getSerializableExtra under the same keys.
     */
    public static Intent newIntent(Context mContext, FZRecordCourse course, ArrayList<FZRecordCourseVideo> videos, String tvName) {
        Intent intent = new Intent(mContext, FZRecordCoursesActivity.class);
        intent.putExtra("videos", videos);
        intent.putExtra("course", course);
        intent.putExtra("title", tvName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Concatenating with "" turns a missing title into the text "null" rather than passing
        // null.
        setTitleText("" + getIntent().getStringExtra("title"));
        // The cast from getSerializableExtra is unchecked, so the extra must really be an
        // ArrayList of FZRecordCourseVideo.
        new FZRecordCoursesPresenter((FZRecordCoursesContract.CoursesView) fragment, (ArrayList<FZRecordCourseVideo>) getIntent().getSerializableExtra("videos"));
        course = (FZRecordCourse)getIntent().getSerializableExtra("course");
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.drawable.my_icon_share2);
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader.getInstance().loadBitmap(this, course.share_pic, new IImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(@Nullable final Bitmap bitmap) {
                        // The bitmap callback is not tied to a thread here, so the share is built
                        // through runOnUiThread. That call runs at once on the UI thread and
                        // otherwise queues the work.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ShareEntity shareEntity = new ShareEntity();
                                // If the picture fails to load, the bitmap is null and the
                                // launcher icon is used instead, so the share always carries an
                                // image.
                                if (bitmap != null)
                                    shareEntity.avatarBitmap = bitmap;
                                else
                                    shareEntity.avatarBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                                shareEntity.avatarUrl = course.share_pic;
                                shareEntity.title = course.share_title;
                                shareEntity.text = course.share_description;
                                shareEntity.webUrl = course.share_url;

                                FZGroupShareInfo feedShareInfo = new FZGroupShareInfo();
                                feedShareInfo.type = 13;
                                feedShareInfo.title = course.share_title;
                                feedShareInfo.content = course.share_description;
                                feedShareInfo.picture = course.share_pic;
                                // Concatenation turns the course id into the string the share info
                                // expects.
                                feedShareInfo.id = "" + course.id;

                                // ShareHelper receives both the entity for external sharing and
                                // the feed info, built from the same course fields.
                                ShareHelper shareHelper = new ShareHelper(activity, shareEntity, feedShareInfo);
                                shareHelper.share();
                            }
                        });
                    }
                });
            }
        });
    }

    protected FZRecordCoursesFragment createCoursesFragment() {
        return new FZRecordCoursesFragment();
    }
}
