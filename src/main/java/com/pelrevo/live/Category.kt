package com.pelrevo.live

// The live categories api/categories.php sends
typealias Category = LiveCategory
