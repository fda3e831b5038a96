package app.faq

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The lazy column of FaqScaffoldContent, 20 dp in from each side, filled by its buildList.
 */
@Composable
fun BoxScope.drawScaffold() {
    LazyColumn(Modifier.padding(horizontal = 20.dp).fillMaxSize()) {
        FaqScaffoldContent.buildList(this)
    }
}
