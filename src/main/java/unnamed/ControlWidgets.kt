package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The pro control row and the value picker below it (CameraControls.drawControls). */
object ControlWidgets {
    /**
     * One item per control: title over the current value, dimmed while automatic and underlined
     * while its picker is open. A click opens the picker; a long press runs onReset (the PRO reset).
     * rotation turns the texts with the device.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun controlRow(items: List<ControlItem>, onReset: (() -> Unit)?, rotation: Float, modifier: Modifier) {
        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (item in items) {
                val alpha = if (item.state == ButtonState.AUTO) 0.85f else 1f
                val click = item.onClick
                var itemModifier = Modifier.padding(8.dp)
                if (click != null) {
                    itemModifier = Modifier.combinedClickable(onLongClick = onReset, onClick = { click.invoke() }).then(itemModifier)
                }
                if (item.hint != null) {
                    itemModifier = itemModifier.semantics { contentDescription = item.hint }
                }
                Column(itemModifier.rotate(rotation), horizontalAlignment = Alignment.CenterHorizontally) {
                    BasicText(item.title, style = TextStyle(color = Color.White.copy(alpha = alpha), fontSize = 12.sp))
                    BasicText(item.subtitle, style = TextStyle(color = Color.White.copy(alpha = alpha), fontSize = 14.sp))
                    if (item.state == ButtonState.SELECTED) {
                        Row(Modifier.padding(top = 2.dp).background(Color.White)) { BasicText(" ", style = TextStyle(fontSize = 2.sp)) }
                    }
                }
            }
        }
    }

    /**
     * A horizontal list of size choices starting at selectedIndex. label(i) gives the text shown at
     * a choice (null shows a tick), key(i) its list key; tapping a choice calls onSelect(i), the
     * Auto button onConfirm. extra (a composable lambda; Java hands a ComposableLambda) is drawn after
     * the Auto button when given.
     */
    @JvmStatic
    @Composable
    fun valuePicker(
        size: Int,
        selectedIndex: Int,
        label: (Int) -> String?,
        key: (Int) -> Any,
        onSelect: (Int) -> Unit,
        onConfirm: () -> Unit,
        modifier: Modifier,
        extra: Any? = null,
    ) {
        val listState = rememberLazyListState(selectedIndex.coerceIn(0, maxOf(size - 1, 0)))
        LaunchedEffect(selectedIndex) {
            if (selectedIndex in 0 until size) listState.animateScrollToItem(selectedIndex)
        }
        Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            BasicText(
                stringResource(2131427694),
                Modifier.clickable(onClick = onConfirm).padding(12.dp),
                style = TextStyle(color = Color.White, fontSize = 14.sp),
            )
            @Suppress("UNCHECKED_CAST")
            (extra as (@Composable () -> Unit)?)?.invoke()
            LazyRow(Modifier.weight(1f), state = listState) {
                items(size, key = { key(it) }) { index ->
                    val text = label(index) ?: "\u00b7"
                    val color = if (index == selectedIndex) Color.Yellow else Color.White
                    BasicText(
                        text,
                        Modifier.clickable { onSelect(index) }.padding(horizontal = 10.dp, vertical = 12.dp),
                        style = TextStyle(color = color, fontSize = 14.sp),
                    )
                }
            }
        }
    }

    /** The focus peaking switch shown beside the focus picker; on while checked. */
    @JvmStatic
    @Composable
    fun peakingToggle(checked: Boolean, onToggle: () -> Unit) {
        BasicText(
            "Peaking",
            Modifier.clickable(onClick = onToggle).padding(12.dp),
            style = TextStyle(color = if (checked) Color.Yellow else Color.White, fontSize = 14.sp),
        )
    }
}
