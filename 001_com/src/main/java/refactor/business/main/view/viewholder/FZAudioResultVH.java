/*
 * Uses FZBaseCourseVideoVH unchanged, fixed to FZICourseVideo items.
 */
package refactor.business.main.view.viewholder;

import refactor.business.main.model.bean.FZICourseVideo;

public class FZAudioResultVH extends FZBaseCourseVideoVH<FZICourseVideo> {

}
