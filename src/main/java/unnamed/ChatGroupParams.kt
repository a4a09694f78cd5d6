/*
 * Every builder starts from AppConfig.getPostData and adds its own fields.
 */
package unnamed

import com.garrilix.common.network.AppConfig

/** Form fields of the chat group requests, on top of the common post data. */
object ChatGroupParams {
    /**
     * Adding pairs to a map returns a new map, in which a field replaces a common entry with the
     * same key.
     */
    private fun with(vararg fields: Pair<String, String?>): Map<String, String?> = AppConfig.getPostData() + fields

    fun forOpenHongbao(hongbao_id: String, group_type: String) = with("hongbao_id" to hongbao_id, "group_type" to group_type)
    fun forGroupQuery(type: String, group_type: String) = with("type" to type, "group_type" to group_type)
    fun forGroupList(group_type: String) = with("group_type" to group_type)
    fun forGroupType(group_type: String) = with("group_type" to group_type)
    fun forRandomMessage(group_type: String, msg_type: String) = with("group_type" to group_type, "msg_type" to msg_type)
}
