/*
 * Shows an organization's settings on a Compose screen hosted in a Fragment. onCreateView returns
 * a ComposeView whose content is OrgSettingsPage. That page reads the view model's organization
 * once per composition and hands the same value to both the app bar and the list. The app bar
 * shows the organization's name and a time stamp. The list shows one entry for each OrgSetting
 * found in the organization's settings map. A null organization or null settings leaves the body
 * blank.
 */
package com.solmero.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.MdcTheme
import com.solmero.R
import com.solmero.settings.viewmodels.OrgSettingsViewModel
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale

@AndroidEntryPoint
class OrgSettingsFragment : Hilt_OrgSettingsFragment() {

    /**
     * The viewModels delegate scopes the view model to this fragment and creates it lazily, on the
     * first read during composition.
     */
    private val viewModel by viewModels<OrgSettingsViewModel>()

    /**
     * This gives hours, minutes and seconds in 24-hour form, such as 14:05:09. Locale.ROOT keeps
     * the output the same whatever the device locale is.
     */
    internal val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.ROOT)

    @Composable
    fun OrgSettingsPage() {
        // The value is read once here, so the app bar and the content always see the same
        // organization within one composition.
        val organization = viewModel.organization.value
        MdcTheme {
            Scaffold(
                topBar = { OrgSettingsPageAppBar(organization) },
                content = { OrgSettingsPageContent(organization) }
            )
        }
    }

    @Composable
    fun OrgSettingsPageAppBar(organization: Organization?) {
        // Tapping the navigation icon pops the top entry off this fragment's navigation back
        // stack.
        TopAppBar(
            title = {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = organization?.name
                                ?: stringResource(id = R.string.org_settings),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The time comes from the system clock when this bar is composed, not from
                        // the organization. It therefore shows when the bar was last composed and
                        // changes only on recomposition.
                        Text(
                            "Last Bind: ${dateFormat.format(System.currentTimeMillis())}",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Light
                        )
                    }
                }
            },
            navigationIcon = {
                IconButton(onClick = { findNavController().popBackStack() }) {
                    Icon(Icons.Default.ArrowBack, "")
                }
            },
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onSurface
        )
    }

    @Composable
    fun OrgSettingsPageContent(organization: Organization?) {
        // If the organization or its settings is null, the function returns before the LazyColumn
        // is emitted, so nothing appears below the app bar.
        val settings = organization?.settings ?: return
        LazyColumn(
            modifier = Modifier
                .padding(start = 12.dp)
        ) {
            // This loops over every OrgSetting constant in declaration order rather than over the
            // map's keys. For example, if the map holds two of the constants, those two appear in
            // enum order whatever order the map is in.
            items(OrgSetting.values()) { setting ->
                val settingValue = settings[setting] ?: return@items
                Column(
                    modifier = Modifier.padding(vertical = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The raw enum constant name is shown as the heading, not a localized label.
                    Text(text = setting.name, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Text(
                        text = "Value: ${settingValue.value}",
                        modifier = Modifier.padding(top = 5.dp),
                        fontSize = 16.sp
                    )
                    Text(
                        text = "Source: ${settingValue.source}",
                        modifier = Modifier.padding(top = 5.dp),
                        fontSize = 16.sp
                    )
                    Text(
                        text = "Is Locked: ${settingValue.isLocked}",
                        modifier = Modifier.padding(top = 5.dp),
                        fontSize = 16.sp
                    )
                }
                // The divider sits inside each item after its column, so every shown entry is
                // followed by a line, including the last one.
                Divider(color = MaterialTheme.colors.onSurface, thickness = 1.dp)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext is safe to call here because onCreateView runs only while the fragment is
        // attached.
        return ComposeView(requireContext()).apply {
            setContent { OrgSettingsPage() }
        }
    }
}
