package com.garrilix.walk.home.model

/** The classic home page's data holder; it keeps nothing yet. */
class HomeDataModel
