/*
 * A bottom sheet that lets the user pick a backend server from eight labelled choices and hands
 * the chosen address back to the parent fragment manager as a fragment result. When the view is
 * created, setupServerDropdown fills the dropdown, restores the last saved server from
 * DeviceDataSaverUtil and only then attaches a text watcher. After that, setupApplyButton wires up
 * the apply action. selectedIndex is the shared state: dropdown clicks, matching typed text and
 * the restore step all go through selectServerIndex, and getSelectedUrl turns that index and the
 * edit field into the returned string. getShortName maps a server Uri back to one of the same
 * labels.
 */
package com.solmero.onboarding.fragments

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solmero.databinding.FragmentSelectEnvBinding
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.DeviceDataSaverUtil
import com.solmero.utils.ui.R
import timber.log.Timber

class SelectEnvBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentSelectEnvBinding
    /**
     * Stays -1 until restoreSavedServer runs; afterwards it is a position in ENV_LABELS, where 6
     * and 7 are the entries that read the edit field.
     */
    private var selectedIndex = -1

    private fun getSelectedUrl(): String {
        // The typed text is read first because index 6 formats it into the host and index 7
        // returns it unchanged.
        var url = binding.etEnterIp.text.toString()

        when (selectedIndex) {
            0 -> url = PROD_SERVER_URL
            1 -> url = "stag-devapi-cloud01.messaging.example"
            2 -> url = UAT_SERVER_URL
            3 -> url = "dev-devapi.messaging.example"
            4 -> url = SG_SERVER_URL
            5 -> url = "lt-devapi.messaging-dev.example"
            // For example, a typed 12 gives env12-devapi.messaging-dev.example.
            6 -> url =
                String.format(SERVER_URL_DYNAMIC_DEV, url)

            // Custom keeps the typed text as it is; any other index, including the initial -1,
            // throws, and the apply button turns that into a toast.
            7 -> {}
            else -> throw IllegalArgumentException("Unexpected selection: $selectedIndex")
        }
        return url
    }

    private fun restoreSavedServer() {
        // Get saved
        val savedUrl = DeviceDataSaverUtil.getInstance().getString("selectedServer")

        var indexToSelect = 0
        if (!savedUrl.isNullOrEmpty()) {
            // Splitting on "//" leaves whatever follows the first "//" in split[1], which is
            // compared against the preset hosts below.
            val split = savedUrl.split("//".toRegex()).toTypedArray()
            // Saved values starting with env are treated as dynamic dev. The text between the
            // first v and the first hyphen is copied into the edit field, so env12-devapi...
            // restores 12.
            if (savedUrl.startsWith("env")) {
                // Dynamic Dev
                indexToSelect = 6
                // Also set the text
                binding.etEnterIp.setText(
                    savedUrl.substring(savedUrl.indexOf("v") + 1, savedUrl.indexOf("-")),
                )
            } else if (split.size > 1) {
                // A segment that matches no preset host selects Custom; a value with neither an
                // env prefix nor "//" keeps index 0.
                indexToSelect = when (split[1]) {
                    PROD_SERVER_URL -> 0
                    "stag-devapi-cloud01.messaging.example" -> 1
                    UAT_SERVER_URL -> 2
                    "dev-devapi.messaging.example" -> 3
                    SG_SERVER_URL -> 4
                    "lt-devapi.messaging-dev.example" -> 5
                    else -> {
                        // Custom server: restore the saved address as typed
                        binding.etEnterIp.setText(savedUrl)
                        7
                    }
                }
            }
        }

        // The edit field is filled before selectServerIndex runs. For index 6 this keeps the saved
        // number instead of the default 1, and for index 7 the restored address is not cleared.
        // Passing false skips dropdown filtering.
        binding.serverDropdownText.setText(ENV_LABELS[indexToSelect], false)
        selectServerIndex(indexToSelect)
    }

    private fun selectServerIndex(index: Int) {
        // Repeat selections return early so the edit field is not reset again; because
        // selectedIndex starts at -1, the first call always applies.
        if (selectedIndex == index) return
        selectedIndex = index

        val showUrlEdit = index == 6 || index == 7
        binding.enterUrlLayout.visibility = if (showUrlEdit) View.VISIBLE else View.GONE

        if (!showUrlEdit) {
            // Preset servers clear the field, so dynamic dev or custom input does not remain when
            // the user switches back later.
            binding.etEnterIp.setText(null)
        }

        if (index == 6) {
            // dynamic dev uses number input
            binding.etEnterIp.hint = "Enter Env #"
            // set the number to 1 if currently empty
            if (binding.etEnterIp.text.isNullOrBlank()) {
                // Fills in 1 only when nothing was restored or typed, so the field starts with a
                // number getSelectedUrl can format.
                binding.etEnterIp.setText("1")
            }
            binding.etEnterIp.inputType = InputType.TYPE_CLASS_NUMBER
        } else if (index == 7) {
            // Custom uses url input
            binding.etEnterIp.hint = "Enter http://<ip>:<port>/"
            binding.etEnterIp.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        }
    }

    private fun setupApplyButton() {
        binding.applyButton.setOnClickListener { view ->
            try {
                // Any exception, including the unexpected-selection one, is caught here, so the
                // sheet stays open and shows a toast instead.
                val url = getSelectedUrl()
                // The parent listens under REQUEST_KEY_GET_URL and reads the string under
                // RETURN_EXTRA_URL. Dismissing with state loss allowed lets the click work even
                // after the host's state has been saved.
                parentFragmentManager.setFragmentResult(REQUEST_KEY_GET_URL, bundleOf(RETURN_EXTRA_URL to url))
                dismissAllowingStateLoss()
            } catch (e: Exception) {
                Timber.e(e, "Error getting selected server")
                Toast.makeText(view.context, "Invalid selection", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupServerDropdown() {
        // Set adapter
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, ENV_LABELS)
        binding.serverDropdownText.setAdapter(adapter)

        // Set listener
        binding.serverDropdownText.onItemClickListener = AdapterView.OnItemClickListener { parent, view1, position, id ->
            selectServerIndex(position)
        }

        // restore saved
        restoreSavedServer()

        // update fields when the dropdown text matches a label
        binding.serverDropdownText.addTextChangedListener(object : TextWatcher {
            // The watcher is attached after restoreSavedServer, so the restore's setText does not
            // call back into it. After that, any case-insensitive exact match of a label, such as
            // typing dev, selects that entry.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val idx = ENV_LABELS.indexOfFirst { label -> label.equals(text, true) }
                if (idx >= 0) {
                    selectServerIndex(idx)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet theme overlay; setStyle has to run before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_TC_BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return BottomSheetUtils.getExpandedBottomSheetDialog(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is lateinit and assigned here, so the helpers called from onViewCreated can use
        // it.
        this.binding = FragmentSelectEnvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupServerDropdown()
        setupApplyButton()
    }

    companion object {
        const val REQUEST_KEY_GET_URL: String = "get_url" // request key
        const val RETURN_EXTRA_URL: String = "url" // returned key
        const val PROD_SERVER_URL = "api.messaging.example"
        const val SG_SERVER_URL = "api-sg.messaging.example"
        const val UAT_SERVER_URL = "uat-devapi.messaging.example"
        /**
         * %1$s is filled with the dynamic dev number in getSelectedUrl.
         */
        const val SERVER_URL_DYNAMIC_DEV = "env%1\$s-devapi.messaging-dev.example"
        /**
         * Order matters: these positions are the indexes used by getSelectedUrl,
         * restoreSavedServer, selectServerIndex and getShortName.
         */
        private val ENV_LABELS = arrayOf(
            "Prod",
            "Staging",
            "UAT",
            "Dev",
            "SG",
            "LT",
            "Dynamic Dev",
            "Custom",
        )

        /**
         * Compares only the Uri authority with the preset hosts. An authority such as
         * env12-devapi... becomes Dynamic Dev 12, and anything else, including a null authority,
         * is reported as Custom.
         */
        fun getShortName(uri: Uri): String {
            val authority = uri.authority
            return if (PROD_SERVER_URL == authority) {
                ENV_LABELS[0]
            } else if ("stag-devapi-cloud01.messaging.example" == authority) {
                ENV_LABELS[1]
            } else if (UAT_SERVER_URL == authority) {
                ENV_LABELS[2]
            } else if ("dev-devapi.messaging.example" == authority) {
                ENV_LABELS[3]
            } else if (SG_SERVER_URL == authority) {
                ENV_LABELS[4]
            } else if ("lt-devapi.messaging-dev.example" == authority) {
                ENV_LABELS[5]
            } else if (authority != null && authority.startsWith("env")) {
                ENV_LABELS[6] + " " + authority.substring(authority.indexOf("v") + 1, authority.indexOf("-"))
            } else {
                ENV_LABELS[7]
            }
        }
    }
}
