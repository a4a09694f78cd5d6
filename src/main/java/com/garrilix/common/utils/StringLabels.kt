package com.garrilix.common.utils

/**
 * Each label is kept as Base64 text and decoded on every call; nothing is cached. An undecodable
 * value yields an empty string.
 */
object StringLabels {

    @JvmStatic
    fun getText01():String{
        return StringDecoder.decode("5aSn6aKd")
    }

    @JvmStatic
    fun getText02():String{
        return StringDecoder.decode("5pS25qy+")
    }

    @JvmStatic
    fun getText03():String{
        return StringDecoder.decode("6YeR6aKd")
    }

    @JvmStatic
    fun getText04():String{
        return StringDecoder.decode("6LSm5oi3")
    }

    @JvmStatic
    fun getText05():String{
        // Same encoded text as `getText34`, so both return the same label.
        return StringDecoder.decode("6L+b6LSm")
    }

    @JvmStatic
    fun getText06():String{
        return StringDecoder.decode("5Lit5aWW")
    }

    @JvmStatic
    fun getText07():String{
        return StringDecoder.decode("6L2s6LSm")
    }

    @JvmStatic
    fun getText08():String{
        return StringDecoder.decode("6Zu26ZKx")
    }

    @JvmStatic
    fun getText09():String{
        return StringDecoder.decode("6LWa")
    }

    @JvmStatic
    fun getText10():String{
        return StringDecoder.decode("6ZKx5YyF")
    }

    @JvmStatic
    fun getText11():String{
        return StringDecoder.decode("5Lu75Yqh")
    }

    @JvmStatic
    fun getText12():String{
        return StringDecoder.decode("5bCP6aKd")
    }

    @JvmStatic
    fun getText13():String{
        return StringDecoder.decode("5Y+R5pS+")
    }

    @JvmStatic
    fun getText14():String{
        // The two pieces are joined before decoding. This works because the first piece is 4
        // characters and unpadded, so the joined text is still valid Base64.
        return StringDecoder.decode("6LWa"+"6ZKx")
    }

    @JvmStatic
    fun getText15():String{
        // Both pieces are multiples of 4 characters with no padding, so joining them before
        // decoding gives the same text as decoding each and concatenating.
        return StringDecoder.decode("546w6YeR"+"57qi5YyF")
    }

    @JvmStatic
    fun getText16():String{
        return StringDecoder.decode("5o+Q5qy+")
    }

    @JvmStatic
    fun getText17():String{
        return StringDecoder.decode("6K6k6K+B")
    }

    @JvmStatic
    fun getText18():String{
        return StringDecoder.decode("5ri45oiP")
    }

    @JvmStatic
    fun getText19():String{
        return StringDecoder.decode("5L2Z6aKd")
    }

    @JvmStatic
    fun getText20():String{
        return StringDecoder.decode("5pSv5LuY")
    }

    @JvmStatic
    fun getText21():String{
        return StringDecoder.decode("6YeR5biB")
    }

    @JvmStatic
    fun getText22():String{
        return StringDecoder.decode("6ZKx")
    }

    @JvmStatic
    fun getText23():String{
        return StringDecoder.decode("5Y+R6LSi")
    }

    @JvmStatic
    fun getText24():String{
        return StringDecoder.decode("57qi5YyF")
    }

    @JvmStatic
    fun getText25():String{
        return StringDecoder.decode("546w6YeR")
    }

    @JvmStatic
    fun getText26():String{
        // Joined before decoding, like `getText14`. The first piece is 4 unpadded characters, so
        // the boundary stays aligned.
        return StringDecoder.decode("6LWa"+"546w6YeR")
    }

    @JvmStatic
    fun getText27():String{
        return StringDecoder.decode("5aWW5Yqx")
    }

    @JvmStatic
    fun getText28():String{
        return StringDecoder.decode("6LWE5Lqn")
    }

    @JvmStatic
    fun getText29():String{
        return StringDecoder.decode("6aKG5Y+W")
    }

    @JvmStatic
    fun getText30():String{
        return StringDecoder.decode("5oq95aWW")
    }

    @JvmStatic
    fun getText31():String{
        return StringDecoder.decode("6LWi")
    }

    @JvmStatic
    fun getText32():String{
        return StringDecoder.decode("5YWD")
    }

    @JvmStatic
    fun getText33():String{
        return StringDecoder.decode("5YWR5o2i")
    }

    @JvmStatic
    fun getText34():String{
        // Same encoded text as `getText05`.
        return StringDecoder.decode("6L+b6LSm")
    }

    @JvmStatic
    fun getText35():String{
        return StringDecoder.decode("5Yiw5qy+")
    }

    @JvmStatic
    fun getText36():String{
        return StringDecoder.decode("5o+Q546w")
    }

    @JvmStatic
    fun getText37():String{
        return StringDecoder.decode("5Yiw6LSm")
    }

    @JvmStatic
    fun getText38():String{
        return StringDecoder.decode("5YWl6LSm")
    }

    @JvmStatic
    fun getText39():String{
        return StringDecoder.decode("57+75YCN")
    }

    @JvmStatic
    fun getText40():String{
        return StringDecoder.decode("5omT5qy+")
    }

    @JvmStatic
    fun getText41():String{
        return StringDecoder.decode("5pS255uK")
    }
}
