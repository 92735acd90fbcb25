// Stand-in for Compose Material's ModalBottomSheetValue (shipped name Q.k1_2).
package Q

enum class k1_2 { Hidden, Expanded }
