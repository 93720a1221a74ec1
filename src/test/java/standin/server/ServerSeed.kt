package standin.server

import com.google.gson.JsonObject

/** Test-only: what the other screens' calls leave on a user of the stand-in server, and what it holds. */
object ServerSeed {
    private fun user(server: StandInServer, token: String): User =
        checkNotNull(server.userOf(StandInServer.Call(token, JsonObject()))) { "no user with this token" }

    fun follow(server: StandInServer, token: String, vararg albumIds: Int) =
        albumIds.forEach { user(server, token).favourites[it] = StandInServer.now() }

    /** Episode ids are the album id times 1000 plus the episode number. */
    fun watch(server: StandInServer, token: String, albumId: Int, episode: Int) {
        user(server, token).history[albumId] = albumId * 1000 + episode
    }

    fun setCoins(server: StandInServer, token: String, coins: Int) {
        user(server, token).coinBalance = coins.toString()
    }

    /** Coin records of one coin each, as the player's unlocks would leave them. */
    fun spendRecords(server: StandInServer, token: String, count: Int) = repeat(count) {
        user(server, token).coinRecords.add(JsonObject().apply {
            addProperty("id", "$it")
            addProperty("desc", "Episode unlocked")
            addProperty("amount", "1")
            addProperty("charge_type", 2)
            addProperty("create_time", StandInServer.now())
            addProperty("product_name", "")
            addProperty("order_amount", "")
        })
    }

    fun follows(server: StandInServer, token: String): Set<Int> = user(server, token).favourites.keys
    fun watched(server: StandInServer, token: String): Set<Int> = user(server, token).history.keys
    fun coins(server: StandInServer, token: String): String = user(server, token).coinBalance
    fun identity(server: StandInServer, token: String): Int = user(server, token).identity
}
