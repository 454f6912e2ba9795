/*
 * Binds the shared result parser to ContactConfig for customer-service requests.
 */
package app.about.task

import app.data.model.ContactConfig
import app.net.http.BaseResultParser

class CustomerServiceTypeToken : BaseResultParser<ContactConfig>()
