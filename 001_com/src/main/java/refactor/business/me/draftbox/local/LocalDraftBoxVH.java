/*
 * Draft row that adds an upload label. The upload label is shown only when the draft is not in
 * edit mode and can be uploaded. A tap on it passes the bound draft to the listener given at
 * construction.
 */
package refactor.business.me.draftbox.local;

import android.view.View;

import refactor.business.me.draftbox.DraftBox;
import refactor.business.me.draftbox.DraftBoxVH;

public class LocalDraftBoxVH extends DraftBoxVH implements View.OnClickListener {

    private OnUploadListener uploadListener;

    public LocalDraftBoxVH(OnUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void initView(View itemView) {
        super.initView(itemView);
        extraText.setOnClickListener(this);
    }

    @Override
    public void bindData(DraftBox draftBox, int position) {
        super.bindData(draftBox, position);

        // The two conditions are exact opposites, so contentView and extraText are always shown or
        // hidden together: hidden in edit mode or when the draft cannot be uploaded.
        contentView.setVisibility(!draftBox.isEditMode() && draftBox.isCanUpload() ? View.VISIBLE : View.GONE);
        extraText.setVisibility(draftBox.isEditMode() || !draftBox.isCanUpload() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        // Only taps on the upload label are forwarded, with the draft most recently bound to this
        // row.
        if (extraText == view){
            uploadListener.onUpload(draftBox);
        }
    }

    public interface OnUploadListener{
        void onUpload(DraftBox draftBox);
    }
}
