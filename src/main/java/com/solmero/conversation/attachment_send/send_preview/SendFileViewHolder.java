/*
 * Shows a generic file attachment as its file name with a MIME-based icon, and opens it in an
 * external viewer when the row is tapped. The viewer gets a content URI from the app's
 * FileProvider along with temporary read access. If launching fails, the error is logged, reported
 * and shown as a snackbar.
 */
package com.solmero.conversation.attachment_send.send_preview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.solmero.R;
import com.solmero.application.SolmeRoApplication;
import com.solmero.conversation.attachment_send.holder.SendAttachment;
import com.solmero.conversation.attachments_details.AttachmentDetailsFactory;
import com.solmero.conversation.logic.SendingAreaManager;
import com.solmero.settings.activities.logic.PinSecurity;
import com.solmero.utils.TTSnackbarUtil;

import java.io.File;

import timber.log.Timber;

public class SendFileViewHolder extends SendAttachmentViewHolder {

    private TextView fileNameView;

    public SendFileViewHolder(View itemView, SendingAreaManager sendingAreaManager) {
        super(itemView, sendingAreaManager);
        fileNameView = itemView.findViewById(R.id.file_name);
    }

    @Override
    public void bind(SendAttachment attachment) {
        super.bind(attachment);

        String path = attachment.mPath.getPath();
        // Keeps the text after the last separator, so /x/docs/report.pdf becomes report.pdf. A
        // path with no separator gives lastIndexOf -1, so the whole path is kept.
        String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
        fileNameView.setText(fileName);
        // The icon goes in the top slot, above the name.
        fileNameView.setCompoundDrawablesWithIntrinsicBounds(
                0, AttachmentDetailsFactory.getAttachmentIcon(sendAttachment.mMimeType), 0, 0);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == itemView) {
            Context context = view.getContext();
            Uri uri = FileProvider.getUriForFile(context, "com.solmero.fileprovider", new File(sendAttachment.mPath.getPath()));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The normalize variant lowercases the URI scheme and MIME type before setting them.
            intent.setDataAndTypeAndNormalize(uri, sendAttachment.mMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
                // Reached only if startActivity returned without throwing.
                PinSecurity.setIsComingFromExternalActivity(true);
            } catch (Exception e) {
                Timber.e(e, "File viewer not found");
                SolmeRoApplication.logException(e);
                TTSnackbarUtil.makeErrorSnackbar(context.getString(R.string.file_viewer_not_found), view).show();
            }
        }
    }
}
