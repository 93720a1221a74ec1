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
}
