/*
 * Keeps an in-memory list of clocks in step with the database table and emits an event on a
 * PublishSubject for each change. Every change writes through the DAO before it touches the list
 * and emits. The list starts empty, so until reload runs, add and update check only the clocks
 * added since.
 */
package app.clock

import android.content.Context
import app.clock.data.ClockDao
import app.clock.data.ClockData
import com.obrovia.floatingclock.persistence.ClockDatabase
import io.reactivex.rxjava3.subjects.PublishSubject

class ClockRepository(context: Context) {
    private var dao: ClockDao = ClockDatabase.getInstance(context).clockDao
    private val items: MutableList<ClockData> = mutableListOf()
    val events = PublishSubject.create<ClockEvent>()

    suspend fun add(item: ClockData) {
        // A clock whose id is already listed is ignored: it is not inserted and no event is sent.
        if (items.none { clock -> clock.clockId == item.clockId }) {
            dao.insertClock(item)
            items.add(item)
            events.onNext(ClockDataEvent(item))
        }
    }

    suspend fun remove(name: String) {
        items.find { clock -> clock.clockId == name }?.let { item ->
            dao.deleteById(name)
            items.remove(item)
            events.onNext(ClockIdEvent(name))
        }
    }

    suspend fun removeAll() {
        dao.deleteAll()
        // Events are sent before clear because they are built from the listed ids.
        items.forEach { item -> events.onNext(ClockIdEvent(item.clockId)) }
        items.clear()
    }

    suspend fun update(item: ClockData) {
        if (items.any { clock -> clock.clockId == item.clockId }) {
            dao.updateClock(item)
            items.removeAll { clock -> clock.clockId == item.clockId }
            items.add(item)
            events.onNext(ClockAddedEvent(item))
        }
    }

    suspend fun reload() {
        items.clear()
        val data = dao.getAllClocks()
        items.addAll(data)
        events.onNext(ClockListEvent(data.toList()))
    }
}
