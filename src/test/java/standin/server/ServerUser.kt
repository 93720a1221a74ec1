package standin.server

import com.google.gson.JsonObject

/** The stand-in's record of the user who sends [token]: tests seed and read the server's side here. */
class ServerUser(server: StandInServer, token: String) {
    private val user = server.userOf(StandInServer.Call(token, JsonObject()))!!

    var coins: String
        get() = user.coinBalance
        set(value) {
            user.coinBalance = value
        }
    val favourites: Set<Int> get() = user.favourites.keys
    val history: Map<Int, Int> get() = user.history
    val unlocked: Set<Int> get() = user.unlockedEpisodes
    val completed: Set<Int> get() = user.completedEpisodes
    val identity: Int get() = user.identity

    fun follow(vararg albumIds: Int) = albumIds.forEach { user.favourites[it] = StandInServer.now() }

    /** Episode ids are the album id times 1000 plus the episode number. */
    fun watch(albumId: Int, episode: Int) {
        user.history[albumId] = albumId * 1000 + episode
    }

    /** Coin records of one coin each, as the player's unlocks would leave them. */
    fun spendRecords(count: Int) = repeat(count) {
        user.coinRecords.add(JsonObject().apply {
            addProperty("id", "$it")
            addProperty("desc", "Episode unlocked")
            addProperty("amount", "1")
            addProperty("charge_type", 2)
            addProperty("create_time", StandInServer.now())
            addProperty("product_name", "")
            addProperty("order_amount", "")
        })
    }
}
