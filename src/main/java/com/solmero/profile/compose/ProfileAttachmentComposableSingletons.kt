/*
 * Wraps each attachment state of ProfileAttachmentComposables, plus two plain 32 dp download
 * icons, in a private renderer filled with fixed sample arguments. Each renderer is then exposed
 * through an internal composable lambda value. Because each lambda is created once at file level,
 * callers in the module get the same instance every time and can drop it into any composable slot
 * without supplying data. The renderers take no input and keep no state, so the order of calls
 * does not matter.
 */
package com.solmero.profile.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.solmero.R
import java.io.File

@Composable
private fun renderDownloading() {
    // Progress is a lambda that returns a constant 0.5, so this sample always renders at the
    // halfway point.
    ProfileAttachmentComposables.Downloading("application/pdf", progress = { 0.5f })
}

@Composable
private fun renderEmptyCard() {
    ProfileAttachmentComposables.EmptyCard("John Doe")
}

@Composable
private fun renderDownloadIcon() {
    // A null content description leaves the icon without a spoken label.
    Image(
        painterResource(id = R.drawable.ic_download),
        contentDescription = null,
        modifier = Modifier.height(32.dp)
    )
}

@Composable
private fun renderDownloadErrorIcon() {
    Image(
        painterResource(id = R.drawable.ic_download_error),
        contentDescription = null,
        modifier = Modifier.height(32.dp)
    )
}

@Composable
private fun renderDownloadError() {
    ProfileAttachmentComposables.DownloadError("application/pdf", onClick = {})
}

@Composable
private fun renderDownloadNeeded() {
    ProfileAttachmentComposables.DownloadNeeded("application/pdf", onClick = {})
}

@Composable
private fun renderBasic() {
    ProfileAttachmentComposables.Basic("filename.pdf", "application/pdf", onClick = {})
}

@Composable
private fun renderSquareImage() {
    ProfileAttachmentComposables.SquareImage(File(""), onClick = {})
}

@Composable
private fun renderSquareVideo(){
    ProfileAttachmentComposables.SquareVideo(File(""), onClick = {})
}

internal val emptyCardLambda = @Composable { renderEmptyCard() }

internal val downloadingLambda = @Composable { renderDownloading() }

internal val downloadIconLambda = @Composable { renderDownloadIcon() }

internal val downloadErrorIconLambda = @Composable { renderDownloadErrorIcon() }

internal val downloadErrorLambda = @Composable { renderDownloadError() }

internal val downloadNeededLambda = @Composable { renderDownloadNeeded() }

internal val basicLambda = @Composable { renderBasic() }

internal val squareImageLambda = @Composable { renderSquareImage() }

internal val squareVideoLambda = @Composable { renderSquareVideo() }
