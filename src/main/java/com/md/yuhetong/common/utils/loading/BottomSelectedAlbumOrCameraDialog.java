/*
 * Bottom sheet that offers an album option and a camera option and reports the choice through an
 * optional listener. createContentView inflates the layout and wires the three buttons in one
 * step, so clicks work as soon as the view exists. Every button ends with dismiss(); when a
 * listener is set, it hears onSelectType first and onDismiss second.
 */
package com.md.yuhetong.common.utils.loading;

import android.app.Activity;
import android.view.View;

import com.md.pickercommon.BottomDialog;
import com.md.yuhetong.R;
import com.md.yuhetong.databinding.DialogBottomAlbumCameraLayoutBinding;

public class BottomSelectedAlbumOrCameraDialog extends BottomDialog implements View.OnClickListener {

    private DialogBottomAlbumCameraLayoutBinding binding;

    /**
     * Null until setOnSelectedAlbumOrCameraListener is called; until then, clicks only close the
     * dialog.
     */
    private SelectedAlbumOrCameraListener onSelectedAlbumOrCameraListener;

    public void setOnSelectedAlbumOrCameraListener(SelectedAlbumOrCameraListener onSelectedAlbumOrCameraListener) {
        this.onSelectedAlbumOrCameraListener = onSelectedAlbumOrCameraListener;
    }

    public BottomSelectedAlbumOrCameraDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected View createContentView() {
        binding = DialogBottomAlbumCameraLayoutBinding.inflate(getLayoutInflater());
        initClick();
        return binding.getRoot();
    }

    private void initClick() {
        binding.dialogBottomAlbumTv.setOnClickListener(this);
        binding.dialogBottomCameraTv.setOnClickListener(this);
        binding.dialogBottomCancelTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Album reports type 1 and camera type 2, while cancel only reports onDismiss; dismiss()
        // runs whether or not a listener is set.
        int i = v.getId();
        if (i == R.id.dialogBottomCancelTv) {
            if (onSelectedAlbumOrCameraListener != null) {
                onSelectedAlbumOrCameraListener.onDismiss();
            }
            dismiss();
        } else if (i == R.id.dialogBottomAlbumTv) {
            if (onSelectedAlbumOrCameraListener != null) {
                onSelectedAlbumOrCameraListener.onSelectType(1);
                onSelectedAlbumOrCameraListener.onDismiss();
            }
            dismiss();
        } else if (i == R.id.dialogBottomCameraTv) {
            if (onSelectedAlbumOrCameraListener != null) {
                onSelectedAlbumOrCameraListener.onSelectType(2);
                onSelectedAlbumOrCameraListener.onDismiss();
            }
            dismiss();
        }
    }


    public interface SelectedAlbumOrCameraListener {
        void onSelectType(int type);

        void onDismiss();
    }
}
