package com.app.lingouu.data

/**
 * Body of the collect and upvote endpoints; reservationType is a COLLECTIONTYPE name.
 */
class IsItCollectionReqBean {
    var targetId: String? = null
    var reservationType: String? = null

    enum class COLLECTIONTYPE { COURSE, LIVE, DYNAMIC, DYNAMIC_COMMENT, QUESTION, ANSWER, KNOWLEDGE_CAPSULE, VLOG, NOTE }
}
