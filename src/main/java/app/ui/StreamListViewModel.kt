/*
 * On creation it launches, in viewModelScope, a load of the type's streams into StreamRepository.
 * It then publishes into streams the repository's Stream values that the filter accepts.
 * runCatching swallows a failed load, so the filter still runs over whatever the repository
 * already holds.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.StreamFilterFactory
import app.channel.StreamRepository
import app.model.Stream
import app.model.StreamType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// A list screen's streams: StreamRepository's, loaded for the type, filtered through StreamFilterFactory(0, type).
class StreamListViewModel(val type: StreamType) : ViewModel() {
    val streams = MutableStateFlow<List<Stream>>(emptyList())

    init {
        viewModelScope.launch {
            runCatching { suspendCoroutineUninterceptedOrReturn<Any?> { StreamRepository.INSTANCE.loadStreams(0, it, type) } }
            val keep = StreamFilterFactory(0, type)
            streams.value = StreamRepository.streams.values.filterIsInstance<Stream>().filter { keep.invoke(it) as Boolean }
        }
    }
}
