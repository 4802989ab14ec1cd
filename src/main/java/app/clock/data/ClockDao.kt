package app.clock.data

/**
 * Operations on the clocks table. Every method suspends, so from Java each returns Object and takes
 * its continuation last.
 */
interface ClockDao {
    suspend fun insertClock(clockData: ClockData)

    suspend fun updateClock(clockData: ClockData)

    suspend fun getAllClocks(): List<ClockData>

    suspend fun deleteById(clockId: String)

    suspend fun deleteAll()

    suspend fun countClocks(): Int
}
