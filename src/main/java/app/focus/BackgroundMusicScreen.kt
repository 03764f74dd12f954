/*
 * Shows a three-column grid of background sounds from FocusViewModel and lets the user pick one.
 * BackgroundMusicScreen owns the selection and passes each MusicItem a selected flag and a click
 * lambda, while MusicItem only draws the tile and reports taps. The choice lives in local Compose
 * state, seeded from the index saved in SettingsStore. It is handed to the view model only once,
 * when the screen leaves composition.
 */
package app.focus

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MusicNote
import androidx.compose.material.icons.filled.MusicOff
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.telnerix.call.ui.focus.FocusViewModel
import com.telnerix.call.utils.audio.BackgroundMusic

import app.core2.LocalNavController
import app.store.SettingsStore

/**
 * Stateless tile: the caller decides selection and what a tap does. A muted entry keeps the
 * MusicOff icon whether selected or not, tinted primary when selected. Other entries swap
 * MusicNote for Pause and turn white when selected.
 */
@Composable
fun MusicItem(
    music: BackgroundMusic,
    selected: Boolean,
    onClick: () -> Unit
) {

    // Modifier order matters here: background and clickable come before padding, so the 12dp
    // padding lies inside both the coloured shape and the tap area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .background(
                if (selected)
                    MaterialTheme.colorScheme.primaryContainer
                else
                    MaterialTheme.colorScheme.surfaceVariant,
                shape = MaterialTheme.shapes.medium
            )
            .clickable(onClick = onClick)
            .padding(12.dp)
    ) {

        // Gambar lagu…
        if (music.isMute) {
            Icon(
                imageVector = Icons.Default.MusicOff,
                contentDescription = null,
                tint = if (selected) MaterialTheme.colorScheme.primary
                else MaterialTheme.colorScheme.onSurfaceVariant
            )
        } else {
            // Icon
            Icon(
                imageVector = if (selected) Icons.Default.Pause else Icons.Default.MusicNote,
                contentDescription = null,
                tint = if (selected) Color.White
                else MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // maxLines = 1 keeps each name on a single line, so a long name does not make its tile
        // taller.
        Text(
            text = music.name,
            style = MaterialTheme.typography.bodyMedium,
            color = if (selected) Color.White
            else MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackgroundMusicScreen() {

    // The FocusViewModel comes from the current ViewModelStoreOwner through Hilt, and both
    // musicList and the save call use this instance.
    val viewModel = hiltViewModel<FocusViewModel>()

    val navController = LocalNavController.current
    // Holds an index into musicList, not an id. It is read from settings once per entry
    // into the screen. Taps only change this local state until the screen is disposed.
    var selectedId by remember { mutableStateOf(SettingsStore.settings.value.backgroundMusicSelectIndex) }

    // Keyed on Unit, so the effect is set up once per entry. onDispose reads selectedId through
    // its state delegate at dispose time, so the last tapped index is the one saved. Example:
    // tapping the third tile sets selectedId to 2, and leaving the screen calls
    // saveSelectedBackgroundMusic(2).
    DisposableEffect(Unit) {
        onDispose {
            viewModel.saveSelectedBackgroundMusic(selectedId)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text(text = "Background Music") },
            navigationIcon = {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
        )

        // With three fixed columns, seven sounds lay out as rows of 3, 3 and 1. If the stored
        // index is outside 0 until musicList.size, no tile matches and none is highlighted.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The list position is the stored key. Reordering or inserting into musicList
            // makes a saved index point to a different sound.
            items(viewModel.musicList.size) { index ->
                val current = viewModel.musicList[index]

                // A tap only updates selectedId, and recomposition then moves the highlight to
                // this tile.
                MusicItem(
                    music = current,
                    selected = selectedId == index,
                    onClick = {
                        selectedId = index
                    }
                )
            }
        }
    }
}
