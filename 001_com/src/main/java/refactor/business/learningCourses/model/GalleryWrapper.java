/*
 * Models a gallery entry that can take one of four shapes, with a type code choosing which payload
 * field holds the data. GalleryWrapper keeps all four payload fields side by side. getGallery
 * reads type and returns the matching payload through the common Gallery interface, so callers can
 * read id, title, cover, description and prices without knowing the concrete class. Each nested
 * class maps its own field names onto those Gallery getters and reports a fixed type code from the
 * outer constants.
 */
package refactor.business.learningCourses.model;

import com.fz.module.dub.data.IKeep;

import refactor.business.learningCourses.main.Gallery;

public class GalleryWrapper implements IKeep {
    /**
     * Type codes are compared as strings against type, so "1" matches but a value such as " 1" or
     * "01" would not.
     */
    public static final String TYPE_ALBUM = "1";
    public static final String TYPE_FM = "2";
    public static final String TYPE_MAIN = "3";
    public static final String TYPE_LIGHT = "4";
    public String ty_id;
    /**
     * Selects which payload field getGallery returns; the other three payload fields are ignored
     * even if they are set.
     */
    public String type;
    public Album album;
    public FM fm;
    public Main main;
    public LightBean light;

    /**
     * Checks type against the four codes in order and returns the matching payload; for example,
     * type "2" returns fm. The constant is written first in each equals call, so a null type does
     * not throw. A null or unknown type yields null, and so does a matching code whose payload
     * field was never filled, so callers must handle a null result.
     */
    public Gallery getGallery() {
        if (TYPE_ALBUM.equals(type)) {
            return album;
        } else if (TYPE_FM.equals(type)) {
            return fm;
        } else if (TYPE_MAIN.equals(type)) {
            return main;
        } else if (TYPE_LIGHT.equals(type)) {
            return light;
        }
        return null;
    }

    /**
     * Album payload: the Gallery title comes from album_title, the description from sub_title
     * rather than description, and the cover from pic.
     */
    public static class Album implements Gallery, IKeep {

        public String id;
        public String class_id;
        public String album_id;
        public String publish_id;
        public String album_title;
        public String course_num;
        public String subtitle_num;
        public String sort;
        public String views;
        public String is_classic;
        public String dif_volume;
        public String dif_level;
        public String is_needbuy;
        public String album_price;
        public String album_vip_price;
        public String limited_free_start_time;
        public String limited_free_end_time;
        public String status;
        public String is_vip;
        public String assign_times;
        public String pic;
        public String description;
        public String sub_title;
        public String words;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return album_title;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getDescription() {
            return sub_title;
        }

        @Override
        public String getType() {
            return TYPE_ALBUM;
        }

        /**
         * getPrice returns the VIP price and getOriginPrice the regular price; all four payload
         * classes follow this split, so a Gallery price is always the VIP value.
         */
        @Override
        public String getPrice() {
            return album_vip_price;
        }

        @Override
        public String getOriginPrice() {
            return album_price;
        }
    }

    /**
     * FM payload: its own type field is separate from the wrapper's type and is not read by
     * getType, which always returns TYPE_FM.
     */
    public static class FM implements Gallery, IKeep {

        public String id;
        public String category_id;
        public String title;
        public String sub_title;
        public String pic;
        public String type;
        public String audio_id;
        public String eps;
        public String total_duration;
        public String cid;
        public String subscribes;
        public String sum_evaluate;
        public String views;
        public String buy_times;
        public String audio_price;
        public String audio_vip_price;
        public String top;
        public String status;
        public String is_vip;
        public String lesson_num;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getDescription() {
            return sub_title;
        }

        @Override
        public String getType() {
            return TYPE_FM;
        }

        @Override
        public String getPrice() {
            return audio_vip_price;
        }

        @Override
        public String getOriginPrice() {
            return audio_price;
        }
    }

    /**
     * Main payload: unlike Album, FM and LightBean, its description comes from the description
     * field. is_pay is an int, while the other fields are strings.
     */
    public static class Main implements Gallery, IKeep {

        public String id;
        public String title;
        public String collage_id;
        public String raw_id;
        public String description;
        public String price;
        public String vip_price;
        public String is_try_listen;
        public String joined_nums;
        public String pic;
        public String pic_upright;
        public String views;
        public String is_svip;
        public int is_pay;

        public String collage_price;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getCover() {
            return pic;
        }

        @Override
        public String getDescription() {
            return description;
        }

        @Override
        public String getType() {
            return TYPE_MAIN;
        }

        @Override
        public String getPrice() {
            return vip_price;
        }

        @Override
        public String getOriginPrice() {
            return price;
        }
    }

    /**
     * LightBean payload: the cover comes from the cover field rather than pic. The int fields
     * experience_open, experience_time, is_buy and is_experience are not read by any Gallery
     * getter.
     */
    public static class LightBean implements Gallery, IKeep {

        public String id;
        public String title;
        public String content_type;
        public String type;
        public String cover;
        public String level;
        public int experience_open;
        public int experience_time;
        public String collage_id;
        public String is_free;
        public String price;
        public String vip_price;
        public String is_try_listen;
        public String views;
        public String introduce_pic;

        public String collage_price;
        public int is_buy;
        public int is_experience;
        public String sub_title;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getCover() {
            return cover;
        }

        @Override
        public String getDescription() {
            return sub_title;
        }

        @Override
        public String getType() {
            return TYPE_LIGHT;
        }

        @Override
        public String getPrice() {
            return vip_price;
        }

        @Override
        public String getOriginPrice() {
            return price;
        }
    }
}
