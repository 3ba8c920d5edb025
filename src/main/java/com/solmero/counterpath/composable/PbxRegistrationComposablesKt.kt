package com.solmero.counterpath.composable
