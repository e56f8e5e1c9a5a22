package z2

/** The paging screens' name for [x2.ViewModelCreator]. */
typealias PagingViewModelCreator = x2.ViewModelCreator
