package sheets

import checkout.SheetModel

/** Drives the payment sheet through its view model. */
class SheetController(val viewModel: SheetModel)
