/*
 * Shows a placeholder for the pane when nothing is picked: a round white badge holding the mark
 * image, above a grey centred message that no conversation is selected. onCreateView returns a
 * ComposeView whose content wraps renderPlaceholder in MdcTheme, so the Compose styling follows
 * the host's Material Components theme.
 */
package com.solmero.inbox.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.google.accompanist.themeadapter.material.MdcTheme
import com.solmero.R

class SelectItemFragment : Fragment() {

    @Composable
    fun renderPlaceholder() {
        // The column fills the whole pane and centres its children both ways, so the badge and the
        // text sit together in the middle.
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {

            // The badge is 80dp across, and the 16dp padding on the image leaves 48dp for the mark
            // inside the circle.
            Card(modifier = Modifier.size(80.dp), shape = CircleShape, backgroundColor = colorResource(id = com.solmero.utils.ui.R.color.white), elevation = dimensionResource(id = com.solmero.utils.ui.R.dimen.elevation_card)) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services read only the message below it.
                Image(painter = painterResource(R.drawable.tt_mark), contentDescription = null, modifier = Modifier.padding(16.dp))
            }

            Text(text = stringResource(R.string.no_conversation_selected), modifier = Modifier.padding(12.dp), color = colorResource(id = R.color.new_subtitle_gray), textAlign = TextAlign.Center, style = MaterialTheme.typography.subtitle1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireContext() throws if the fragment is not attached, which cannot happen during
        // onCreateView.
        return ComposeView(requireContext()).apply {
            setContent {
                // MdcTheme builds the Compose MaterialTheme from the context's Material Components
                // theme, so subtitle1 here takes the app's own typography.
                MdcTheme {
                    renderPlaceholder()
                }
            }
        }
    }

}
