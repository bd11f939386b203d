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
        uploadView.setOnClickListener(this);
    }

    @Override
    public void bindDraft(DraftBox draftBox, int position) {
        super.bindDraft(draftBox, position);

        // The status view and the upload button show together: only outside edit mode and only for
        // drafts that can be uploaded.
        statusView.setVisibility(!draftBox.isEditMode() && draftBox.isCanUpload() ? View.VISIBLE : View.GONE);
        uploadView.setVisibility(draftBox.isEditMode() || !draftBox.isCanUpload() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (uploadView == view){
            // draft is the item bound last, so the click uploads the row as it is shown now.
            uploadListener.onUpload(draft);
        }
    }

    public interface OnUploadListener{
        void onUpload(DraftBox draftBox);
    }
}
