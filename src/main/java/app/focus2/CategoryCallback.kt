/*
 * Puts a category into a request as its JSON body.
 */
package app.focus2

import com.drake.net.request.BodyRequest
import com.telnerix.call.data.FocusCategory
import com.telnerix.call.utils.json

/**
 * Request-builder callback that sets the body to the category serialized with FocusCategory's
 * serializer and the shared json instance: kind 0 for the create (POST), 1 for the change (PUT);
 * both send the same body.
 */
class CategoryCallback(private val category: FocusCategory, private val kind: Int) : (BodyRequest) -> Unit {
    override fun invoke(request: BodyRequest) {
        // kind is not read, so the body depends only on the category.
        request.json(json.encodeToString(FocusCategory.serializer(), category))
    }
}
