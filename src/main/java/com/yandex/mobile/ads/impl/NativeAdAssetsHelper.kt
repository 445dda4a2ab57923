/*
 * Collects the names of assets across all blocks of a native ad, optionally keeping only one block
 * type. The three public functions share collectAssetNames and differ only in the filter: none,
 * BLOCK or BLOCK_INNER_AD.
 */
package com.yandex.mobile.ads.impl

import java.util.ArrayList

object NativeAdAssetsHelper {
    @JvmStatic
    fun getAssetNames(nativeAdPrivate: NativeAdPrivate): Set<String> = this.collectAssetNames(nativeAdPrivate,
        null)
    
    @JvmStatic
    fun getBlockAssetNames(nativeAdPrivate: NativeAdPrivate): Set<String> = this.collectAssetNames(nativeAdPrivate,
        AssetBlockType.BLOCK)
    
    @JvmStatic
    fun getBlockInnerAdAssetNames(nativeAdPrivate: NativeAdPrivate): Set<String> =
        this.collectAssetNames(nativeAdPrivate, AssetBlockType.BLOCK_INNER_AD)
    
    /**
     * Flattens the assets of every block, filters them by type, maps them to names and removes
     * duplicates. E.g. assets a (BLOCK), b (BLOCK_INNER_AD) and a (BLOCK) give {a} for BLOCK and
     * {a, b} with no filter; toSet keeps first-seen order.
     */
    private fun collectAssetNames(nativeAdPrivate: NativeAdPrivate, blockType: AssetBlockType?): Set<String> {
        val blocks = nativeAdPrivate.getBlocks()
        if(blocks != null) {
            val filtered = ArrayList<Any>()
            
            val assets = ArrayList<Any>()
            
            val blockIterator = blocks.iterator()
            while(blockIterator.hasNext()) {
                val block = blockIterator.next() as AssetBlock
                assets.addAll(block.getAssets())
            }
            
            var assetIterator = assets.iterator()
            while(assetIterator.hasNext()) {
                val element = assetIterator.next()
                val asset = element as BlockAsset
                // A null blockType keeps every asset.
                if(blockType != null && asset.getBlockType() != blockType) {
                    continue
                }
                filtered.add(element)
            }
            
            var names = ArrayList<String>(filtered.size)
            assetIterator = filtered.iterator()
            
            while(assetIterator.hasNext()) {
                names.add((assetIterator.next() as BlockAsset).getName())
            }
            
            return names.toSet()
        }
        // Null blocks give an empty set, the same result as blocks with no matching assets.
        return emptySet()
    }
}
