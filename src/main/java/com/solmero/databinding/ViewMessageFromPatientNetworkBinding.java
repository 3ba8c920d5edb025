/*
 * Binds the view_message_from_patient_network layout: a ConstraintLayout root holding two
 * TextViews and a nested patient-contact view that gets its own ViewPatientContactBinding. inflate
 * builds the view tree and passes it to bind, which looks up each required child in a fixed order.
 * bind either returns a binding holding them all or throws an exception naming the first id it
 * could not find. The root and patientInformationBox fields refer to the same view object.
 */
package com.solmero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solmero.R;

public final class ViewMessageFromPatientNetworkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView fromConversation;

    @NonNull
    public final TextView groupName;

    /**
     * Wraps the child with id patient_info; it is built by ViewPatientContactBinding.bind while
     * this class binds.
     */
    @NonNull
    public final ViewPatientContactBinding patientInfo;

    @NonNull
    public final ConstraintLayout patientInformationBox;

    private ViewMessageFromPatientNetworkBinding(@NonNull ConstraintLayout root,
            @NonNull TextView fromConversation, @NonNull TextView groupName,
            @NonNull ViewPatientContactBinding patientInfo,
            @NonNull ConstraintLayout patientInformationBox) {
        this.root = root;
        this.fromConversation = fromConversation;
        this.groupName = groupName;
        this.patientInfo = patientInfo;
        this.patientInformationBox = patientInformationBox;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewMessageFromPatientNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMessageFromPatientNetworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true addView attaches
        // afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_message_from_patient_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMessageFromPatientNetworkBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break out of this labelled block leaves
        // id holding the missing id. For example, if from_conversation is found but group_name is
        // not, the exception names group_name and patient_info is never looked up.
        missingId: {
            id = R.id.from_conversation;
            TextView fromConversation = ViewBindings.findChildViewById(rootView, id);
            if (fromConversation == null) {
                break missingId;
            }

            id = R.id.group_name;
            TextView groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.patient_info;
            View patientInfo = ViewBindings.findChildViewById(rootView, id);
            if (patientInfo == null) {
                break missingId;
            }
            // The nested binding is created only after patient_info was found, so it never
            // receives null; anything its bind throws propagates out of this method.
            ViewPatientContactBinding binding_patientInfo = ViewPatientContactBinding.bind(patientInfo);

            // The root view itself is the patient information box.
            ConstraintLayout patientInformationBox = (ConstraintLayout) rootView;

            // The cast throws ClassCastException unless the root view is a ConstraintLayout.
            return new ViewMessageFromPatientNetworkBinding((ConstraintLayout) rootView, fromConversation,
                    groupName, binding_patientInfo, patientInformationBox);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
