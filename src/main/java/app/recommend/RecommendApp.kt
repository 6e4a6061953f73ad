/*
 * Value record for a recommended app, with equality over all five fields.
 */
package app.recommend

data class RecommendApp(
    val id: Int,
    val appId: String,
    val icon: Int,
    val nameRes: Int,
    val desc: String
)
