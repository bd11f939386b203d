package com.fz.ugc.ependenced;

/**
 * Receives the option chosen in the host's draft menu.
 */
public interface OnDraftsEdit {

  void onDelete(String id);

  void onEdit(String video, String srt, String id);
}
