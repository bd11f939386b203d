/*
 * Carries two ad slots for a course detail page. Each slot is an AdEntity that maps its fields
 * onto AdJumpService.AdJumpInterface so the jump service can read them. Title, URL, scheme URL and
 * type come from fields, while tyid, content and share picture always return null and isShare
 * always returns false.
 */
package com.fz.module.dub.data.entity;

import com.fz.module.dub.data.IKeep;
import com.fz.module.service.service.AdJumpService;
import com.meituan.robust.ChangeQuickRedirect;

public class CourseDetailAdEntity implements IKeep {

    public AdEntity course_recommend;
    public AdEntity guesslove_course_recommend;

    public static class AdEntity implements IKeep, AdJumpService.AdJumpInterface {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String id;
        public String pic;
        public String title;
        public String url;
        public String type;
        public int place;
        public String scheme_url;

        /**
         * There is no tyid field in this class, so callers always get null.
         */
        @Override
        public String tyid() {
            return null;
        }

        @Override
        public String getStringType() {
            return type;
        }

        @Override
        public String getContent() {
            return null;
        }

        @Override
        public boolean isShare() {
            return false;
        }

        @Override
        public String getSharePic() {
            return null;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getUrl() {
            return url;
        }

        @Override
        public String getSchemeUrl() {
            return scheme_url;
        }
    }


}
